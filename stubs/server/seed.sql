-- Schema and made-up rows of the backend stand-in (see StubServer.java). Each area keeps its own
-- section; a section may extend an earlier table with ALTER TABLE.

-- ==== members, session, dashboard (MemberApi) ====
CREATE TABLE members (
    id INT PRIMARY KEY,
    user_name VARCHAR(60) NOT NULL UNIQUE,
    password VARCHAR(60) NOT NULL,
    category VARCHAR(10) NOT NULL,
    full_name VARCHAR(100) NOT NULL,
    mobile VARCHAR(30) DEFAULT '',
    image VARCHAR(200) DEFAULT '',
    category_type VARCHAR(10) DEFAULT '1',
    company_logo VARCHAR(100) DEFAULT 'logo.png',
    blood_group VARCHAR(5) DEFAULT '',
    server_status VARCHAR(2) DEFAULT '0',
    user_block VARCHAR(2) DEFAULT '0'
);
INSERT INTO members (id, user_name, password, category, full_name, mobile, category_type, blood_group) VALUES
    (1001, 'rahim', 'secret1', '1', 'Rahim Uddin', '01711000001', '2', 'A+'),
    (1002, 'karim', 'secret2', '1', 'Karim Ahmed', '01711000002', '1', 'B+'),
    (1003, 'salma', 'secret3', '1', 'Salma Begum', '01711000003', '1', 'O+');

CREATE TABLE special_notices (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, title VARCHAR(200), details VARCHAR(2000));
INSERT INTO special_notices (member_id, title, details) VALUES (1001, 'Office closed', 'The office is closed on Friday.');

CREATE TABLE speeches (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, speech VARCHAR(2000));
INSERT INTO speeches (member_id, speech) VALUES (1001, 'Welcome back, Rahim.');

CREATE TABLE blood_requests (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, blood VARCHAR(5), created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
INSERT INTO blood_requests (member_id, blood) VALUES (1002, 'A+');

CREATE TABLE ads (id INT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(200), url VARCHAR(300), image VARCHAR(200) DEFAULT '');
INSERT INTO ads (title, url) VALUES ('Visit the shop', 'http://ads.example/shop'), ('Watch the new product', 'http://ads.example/product');
CREATE TABLE works (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, ad_id INT, created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- ==== shop (ShopApi) ====
-- Agents are members with agent_flag '1' (agent_list.php lists them; orders and agent withdraws name them by id).
ALTER TABLE members ADD COLUMN agent_flag VARCHAR(2) DEFAULT '0';
ALTER TABLE members ADD COLUMN agent_place VARCHAR(100) DEFAULT '';
UPDATE members SET agent_flag = '1', agent_place = 'Mirpur, Dhaka' WHERE id = 1002;
UPDATE members SET agent_flag = '1', agent_place = 'Agrabad, Chattogram' WHERE id = 1003;

CREATE TABLE shop_slides (id INT AUTO_INCREMENT PRIMARY KEY, image VARCHAR(200) NOT NULL);
INSERT INTO shop_slides (image) VALUES ('slides/eid-offer.jpg'), ('slides/new-arrivals.jpg'), ('slides/free-delivery.jpg');

CREATE TABLE shop_categories (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, image VARCHAR(200) DEFAULT '');
INSERT INTO shop_categories (id, name, image) VALUES
    (1, 'Groceries', 'categories/groceries.png'), (2, 'Health Care', 'categories/health.png'), (3, 'Household', 'categories/household.png');

-- price is the MRP, pro_price the selling price (what lists show and carts store); home marks the home grid.
CREATE TABLE shop_products (
    id INT PRIMARY KEY,
    category_id INT NOT NULL,
    title VARCHAR(200) NOT NULL,
    price INT NOT NULL,
    pro_price INT NOT NULL,
    point INT DEFAULT 0,
    stock INT DEFAULT 0,
    image VARCHAR(200) DEFAULT '',
    details VARCHAR(2000) DEFAULT '',
    home BOOLEAN DEFAULT FALSE
);
INSERT INTO shop_products (id, category_id, title, price, pro_price, point, stock, image, details, home) VALUES
    (101, 1, 'Miniket Rice 5 kg', 450, 420, 4, 40, 'products/rice.jpg', 'Polished miniket rice, 5 kg bag.', TRUE),
    (102, 1, 'Red Lentils 1 kg', 140, 130, 1, 60, 'products/lentils.jpg', 'Small red lentils.', FALSE),
    (103, 1, 'Mustard Oil 1 L', 290, 275, 3, 25, 'products/mustard-oil.jpg', 'Cold pressed mustard oil.', TRUE),
    (104, 1, 'Sugar 1 kg', 130, 125, 1, 80, 'products/sugar.jpg', 'Refined white sugar.', FALSE),
    (105, 1, 'Iodised Salt 1 kg', 42, 40, 0, 90, 'products/salt.jpg', 'Iodised table salt.', FALSE),
    (106, 1, 'Black Tea 400 g', 240, 225, 2, 30, 'products/tea.jpg', 'Strong black tea leaves.', FALSE),
    (107, 1, 'Wheat Flour 2 kg', 150, 140, 1, 50, 'products/flour.jpg', 'Whole wheat atta.', FALSE),
    (108, 1, 'Chickpeas 1 kg', 120, 110, 1, 35, 'products/chickpeas.jpg', 'Dried chickpeas.', FALSE),
    (109, 1, 'Milk Powder 500 g', 420, 400, 4, 20, 'products/milk-powder.jpg', 'Full cream milk powder.', FALSE),
    (110, 1, 'Honey 250 g', 350, 330, 3, 15, 'products/honey.jpg', 'Natural flower honey.', FALSE),
    (111, 1, 'Turmeric Powder 200 g', 90, 85, 1, 45, 'products/turmeric.jpg', 'Ground turmeric.', FALSE),
    (112, 1, 'Chili Powder 200 g', 95, 90, 1, 45, 'products/chili.jpg', 'Ground red chili.', FALSE),
    (201, 2, 'Vitamin C Tablets', 180, 160, 2, 25, 'products/vitamin-c.jpg', 'Thirty chewable tablets.', TRUE),
    (202, 2, 'Herbal Soap', 60, 55, 1, 0, 'products/herbal-soap.jpg', 'Neem and turmeric soap.', TRUE),
    (203, 2, 'Toothpaste 150 g', 120, 110, 1, 40, 'products/toothpaste.jpg', 'Fluoride toothpaste.', FALSE),
    (301, 3, 'Washing Powder 1 kg', 160, 150, 2, 30, 'products/washing-powder.jpg', 'Detergent for hand and machine wash.', TRUE),
    (302, 3, 'Dish Washing Liquid 500 ml', 110, 100, 1, 30, 'products/dish-liquid.jpg', 'Lemon dish washing liquid.', FALSE);

-- The accounts the shop takes payment on, in the order the checkout spinner expects (bKash, uCash, Rocket, Bank, COD).
CREATE TABLE payment_methods (id INT PRIMARY KEY, method VARCHAR(40) NOT NULL, acc VARCHAR(60) DEFAULT '');
INSERT INTO payment_methods (id, method, acc) VALUES
    (1, 'bKash', '01911000101'), (2, 'uCash', '01911000102'), (3, 'Rocket', '01911000103'), (4, 'Bank', 'Shop account 0123456789'), (5, 'Cash On Delivery', '');

-- A guest's customer form (cart_submit.php); its id is the user_id of the guest's order lines.
CREATE TABLE shop_customers (
    id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 9001) PRIMARY KEY,
    unique_id VARCHAR(80), payment_method VARCHAR(40), trans_id VARCHAR(80), device_id VARCHAR(80),
    user_name VARCHAR(60), name VARCHAR(100), mobile VARCHAR(30), address VARCHAR(300),
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- One row per cart line (cart_insert.php); unique_id is the order's voucher.
CREATE TABLE shop_order_lines (
    id INT AUTO_INCREMENT PRIMARY KEY,
    unique_id VARCHAR(80) NOT NULL,
    product_id INT NOT NULL,
    quantity INT NOT NULL,
    point VARCHAR(20), size VARCHAR(40), color VARCHAR(40), special_price VARCHAR(20),
    money INT NOT NULL,
    device_id VARCHAR(80), user_id VARCHAR(40), ship_cost VARCHAR(20),
    payment_method VARCHAR(40), trans_id VARCHAR(80),
    agent INT NOT NULL,
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- ==== transactions (TransactionApi) ====
-- Each member's two wallets: income_balance (bonuses and transfers of type 1 come in; withdraws and own
-- transfers go out) and fund_balance (the transfer wallet: own transfers fill it, type 2 moves it).
-- transfer_otp 1: the member's transfers ask for an OTP first.
ALTER TABLE members ADD COLUMN income_balance DECIMAL(12,2) DEFAULT 0;
ALTER TABLE members ADD COLUMN fund_balance DECIMAL(12,2) DEFAULT 0;
ALTER TABLE members ADD COLUMN transfer_otp INT DEFAULT 0;
UPDATE members SET income_balance = 14500, fund_balance = 2000 WHERE id = 1001;
UPDATE members SET income_balance = 2975, fund_balance = 500 WHERE id = 1002;
UPDATE members SET income_balance = 3900, fund_balance = 1000, transfer_otp = 1 WHERE id = 1003;

-- Bonuses credited to the income balance (accounts_income.php sums them by title).
CREATE TABLE bonuses (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT NOT NULL, title VARCHAR(60) NOT NULL,
    amount DECIMAL(12,2) NOT NULL, created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
INSERT INTO bonuses (member_id, title, amount) VALUES
    (1001, 'Referral Bonus', 9000), (1001, 'Matching Bonus', 6000), (1002, 'Referral Bonus', 4000), (1003, 'Referral Bonus', 6000);

-- Transfer types. wallet: the balance a transfer of the type moves; send_on '1': offered on Transfer
-- Wallet (fund_transfer_method.php); report_on '1': offered on Transfer Report (fund_transfer_method2.php,
-- whose screen asks for type = position + 1, so all are on there, ids 1..n). charge is per cent.
CREATE TABLE transfer_types (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL, wallet VARCHAR(10) NOT NULL,
    send_on VARCHAR(1) NOT NULL, report_on VARCHAR(1) NOT NULL, charge DECIMAL(5,2) NOT NULL, minimum INT NOT NULL);
INSERT INTO transfer_types VALUES (1, 'Income_Balance', 'income', '1', '1', 5, 100),
    (2, 'Fund_Wallet', 'fund', '1', '1', 0, 50), (3, 'Own_Transfer', 'income', '0', '1', 0, 100);

-- Transfers of type 1 and 2 between members; type 3 is an own transfer (sender = receiver) from the
-- income balance to the fund wallet. charge is what the sender paid on top of amount.
CREATE TABLE transfers (id INT AUTO_INCREMENT PRIMARY KEY, type INT NOT NULL, sender_id INT NOT NULL,
    receiver_id INT NOT NULL, amount DECIMAL(12,2) NOT NULL, charge DECIMAL(12,2) DEFAULT 0,
    comment VARCHAR(300) DEFAULT '', created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
INSERT INTO transfers (type, sender_id, receiver_id, amount, charge, comment, created) VALUES
    (1, 1002, 1001, 500, 25, 'For the meeting hall', TIMESTAMP '2024-03-01 10:00:00');

-- Withdraws from the income balance: amount is the request, charge the withdraw and method charges,
-- withdraw what is paid out. agent_id NULL: paid by the company; else the agent accepts or cancels it.
CREATE TABLE withdraw_rules (id INT PRIMARY KEY, minimum INT NOT NULL, charge DECIMAL(5,2) NOT NULL);
INSERT INTO withdraw_rules VALUES (1, 500, 5);
CREATE TABLE withdraw_methods (id INT PRIMARY KEY, method VARCHAR(40) NOT NULL, charge DECIMAL(5,2) NOT NULL);
INSERT INTO withdraw_methods VALUES (1, 'bKash', 2), (2, 'Rocket', 1.5), (3, 'Bank', 0), (4, 'Cash', 0);
CREATE TABLE withdraws (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT NOT NULL, agent_id INT, method_id INT NOT NULL,
    amount DECIMAL(12,2) NOT NULL, charge DECIMAL(12,2) NOT NULL, withdraw DECIMAL(12,2) NOT NULL,
    status VARCHAR(20) DEFAULT 'Pending', created TIMESTAMP DEFAULT CURRENT_TIMESTAMP, decided TIMESTAMP);
INSERT INTO withdraws (member_id, agent_id, method_id, amount, charge, withdraw, status, created, decided) VALUES
    (1003, 1002, 4, 500, 25, 475, 'Accepted', TIMESTAMP '2024-02-20 11:00:00', TIMESTAMP '2024-02-20 15:30:00'),
    (1003, 1002, 1, 1000, 70, 930, 'Pending', TIMESTAMP '2024-03-03 09:45:00', NULL),
    (1003, 1002, 2, 600, 39, 561, 'Pending', TIMESTAMP '2024-03-04 16:20:00', NULL),
    (1001, NULL, 1, 1000, 70, 930, 'Paid', TIMESTAMP '2024-02-28 10:10:00', TIMESTAMP '2024-02-29 11:00:00'),
    (1002, NULL, 3, 500, 25, 475, 'Paid', TIMESTAMP '2024-02-25 12:00:00', TIMESTAMP '2024-02-26 10:00:00');

-- OTPs handed out by otp.php.
CREATE TABLE otp_codes (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT NOT NULL, code INT NOT NULL,
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- Payments a member reports having made to one of the company's accounts (payment_methods, the shop's
-- section) from Payment Settings (online_payment_submit.php).
CREATE TABLE online_payments (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT NOT NULL, method_id INT NOT NULL,
    account_name VARCHAR(100), bank VARCHAR(100), account_number VARCHAR(60) NOT NULL,
    status VARCHAR(20) DEFAULT 'Pending', created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- ==== registration (RegistrationApi) ====
-- The fields join_form.php shows ('1') or hides ('0') by the registration type: new_member (type 0),
-- existing (type 1: a new id for a member already known, whose name, email, mobile, gender, NID and photo
-- are copied from that member) and tree_position (type 2: the tree gives the placement id and hand).
CREATE TABLE join_fields (seq INT PRIMARY KEY, name VARCHAR(30) NOT NULL UNIQUE,
    new_member VARCHAR(1) NOT NULL, existing VARCHAR(1) NOT NULL, tree_position VARCHAR(1) NOT NULL);
INSERT INTO join_fields VALUES
    (1, 'User', '1', '1', '1'), (2, 'Email', '1', '0', '1'), (3, 'Image', '1', '0', '1'), (4, 'Name', '1', '0', '1'),
    (5, 'Mobile', '1', '0', '1'), (6, 'Gender', '1', '0', '1'), (7, 'Agent', '1', '1', '1'), (8, 'Country', '1', '1', '1'),
    (9, 'Division', '1', '1', '1'), (10, 'District', '1', '1', '1'), (11, 'Thana', '1', '1', '1'), (12, 'Union', '1', '1', '1'),
    (13, 'NID', '1', '0', '1'), (14, 'Referral_ID', '1', '1', '1'), (15, 'Product_List', '1', '1', '1'),
    (16, 'Placement_User_ID', '1', '1', '0'), (17, 'Placement_Hand', '1', '1', '0'), (18, 'Password', '1', '1', '1');

-- What join.php stores beside ReportApi's columns (refer_id: the referrer; placement_hand: '1' A team,
-- '2' B team; gender, product, nid, nominee). placement_id is the member the new one is placed under
-- (NULL: under the referrer, as the seeded rows are); agent_id and the address ids as picked;
-- registered_by is the member who filled the form; person_id (type 1) the member whose details were copied.
ALTER TABLE members ADD COLUMN email VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN placement_id INT;
ALTER TABLE members ADD COLUMN agent_id INT;
ALTER TABLE members ADD COLUMN country_id VARCHAR(10) DEFAULT '';
ALTER TABLE members ADD COLUMN division_id VARCHAR(10) DEFAULT '';
ALTER TABLE members ADD COLUMN district_id VARCHAR(10) DEFAULT '';
ALTER TABLE members ADD COLUMN thana_id VARCHAR(10) DEFAULT '';
ALTER TABLE members ADD COLUMN union_id VARCHAR(10) DEFAULT '';
ALTER TABLE members ADD COLUMN registered_by INT;
ALTER TABLE members ADD COLUMN person_id INT;
UPDATE members SET email = user_name || '@mail.example';

-- ==== recharge, packages, banking (RechargeApi) ====
-- The load wallet of each member (recharges, packages and mobile banking are paid from it);
-- permission 0 = allowed.
CREATE TABLE load_wallets (member_id INT PRIMARY KEY, wallet DECIMAL(12,2) NOT NULL, permission INT DEFAULT 0);
INSERT INTO load_wallets (member_id, wallet, permission) VALUES (1001, 5000, 0), (1002, 300, 0), (1003, 800, 0);

-- Limits of one request by category: 1 recharge, 2 package, 3 mobile banking.
CREATE TABLE load_limits (category VARCHAR(2) PRIMARY KEY, minimum INT NOT NULL, maximum INT NOT NULL);
INSERT INTO load_limits VALUES ('1', 10, 1000), ('2', 10, 2000), ('3', 50, 25000);

-- Payable = amount / rate + commission (the amount in the country's money, the wallet in taka).
CREATE TABLE load_rates (country VARCHAR(2) PRIMARY KEY, rate DECIMAL(12,4) NOT NULL, commission DECIMAL(12,2) NOT NULL);
INSERT INTO load_rates VALUES ('BD', 1, 5), ('MY', 0.04, 20), ('PK', 2.5, 10), ('IN', 0.8, 10),
    ('ID', 180, 10), ('PH', 0.6, 10), ('NP', 1.6, 10), ('MM', 25, 10);

-- Internet packages by operator (1 Grameenphone, 2 Robi, 3 Banglalink, 4 Airtel, 5 Teletalk).
CREATE TABLE load_packages (id INT AUTO_INCREMENT PRIMARY KEY, operator VARCHAR(3) NOT NULL, title VARCHAR(100) NOT NULL, amount DECIMAL(10,2) NOT NULL);
INSERT INTO load_packages (operator, title, amount) VALUES
    ('1', '1GB 7 days', 149), ('1', '5GB 30 days', 499), ('2', '2GB 7 days', 178),
    ('3', '1.5GB 7 days', 128), ('4', '3GB 30 days', 298), ('5', '2GB 30 days', 198);

-- Requests paid from the load wallet; type 1 recharge, 2 package, 3 mobile banking.
CREATE TABLE load_requests (
    id INT AUTO_INCREMENT PRIMARY KEY,
    member_id INT NOT NULL,
    type VARCHAR(2) NOT NULL,
    country VARCHAR(2),
    operator VARCHAR(5) DEFAULT '',
    number VARCHAR(40) NOT NULL,
    number_type VARCHAR(2) DEFAULT '',
    amount DECIMAL(12,2) NOT NULL,
    payable DECIMAL(12,2) NOT NULL,
    name VARCHAR(100) DEFAULT '',
    bank VARCHAR(100) DEFAULT '',
    branch VARCHAR(100) DEFAULT '',
    account VARCHAR(60) DEFAULT '',
    status VARCHAR(20) DEFAULT 'Pending',
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
INSERT INTO load_requests (member_id, type, country, operator, number, number_type, amount, payable, status, created) VALUES
    (1001, '1', 'BD', '2', '01811000009', '1', 50, 55, 'Success', TIMESTAMP '2024-02-10 09:30:00'),
    (1001, '2', 'BD', '3', '01911000009', '1', 128, 133, 'Success', TIMESTAMP '2024-02-11 12:05:00');
INSERT INTO load_requests (member_id, type, country, operator, number, amount, payable, name, account, status, created) VALUES
    (1001, '3', 'BD', '7', '01611000009', 1000, 1005, 'Kamal Hossain', '01611000009', 'Success', TIMESTAMP '2024-02-12 18:45:00');

-- ==== messages (MessageApi) ====
CREATE TABLE mails (
    id INT AUTO_INCREMENT PRIMARY KEY,
    sender_id INT NOT NULL,
    receiver_id INT NOT NULL,
    subject VARCHAR(200) NOT NULL,
    message VARCHAR(4000) NOT NULL,
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
INSERT INTO mails (sender_id, receiver_id, subject, message, created) VALUES
    (1002, 1001, 'Meeting on Sunday', 'Please come to the office at ten on Sunday.', TIMESTAMP '2024-03-01 10:15:00'),
    (1001, 1003, 'Your order', 'Your product order has been handed to the agent.', TIMESTAMP '2024-03-02 16:40:00');

-- ==== reports and information (ReportApi) ====
-- The member's profile, place in the team and product. refer_id is the id of the member who referred
-- (sponsored) this one: uni_tree.php lists a member's team as the members whose refer_id is that id.
-- placement_hand is the Hand_ID of the referrer's side the member sits on ('1' A team, '2' B team).
ALTER TABLE members ADD COLUMN IF NOT EXISTS gender VARCHAR(10) DEFAULT 'Male';
ALTER TABLE members ADD COLUMN IF NOT EXISTS refer_id INT;
ALTER TABLE members ADD COLUMN IF NOT EXISTS placement_hand VARCHAR(2) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS product VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS birth VARCHAR(20) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS address VARCHAR(300) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS profession VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS nid VARCHAR(40) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS father_name VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS mother_name VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS nominee VARCHAR(100) DEFAULT '';
ALTER TABLE members ADD COLUMN IF NOT EXISTS rank_name VARCHAR(40) DEFAULT 'Member';
ALTER TABLE members ADD COLUMN IF NOT EXISTS status VARCHAR(20) DEFAULT 'Active';
ALTER TABLE members ADD COLUMN IF NOT EXISTS join_date DATE DEFAULT CURRENT_DATE;
ALTER TABLE members ADD COLUMN IF NOT EXISTS sales DECIMAL(12,2) DEFAULT 0;
ALTER TABLE members ADD COLUMN IF NOT EXISTS a_carry INT DEFAULT 0;
ALTER TABLE members ADD COLUMN IF NOT EXISTS b_carry INT DEFAULT 0;
ALTER TABLE members ADD COLUMN IF NOT EXISTS a_point INT DEFAULT 0;
ALTER TABLE members ADD COLUMN IF NOT EXISTS b_point INT DEFAULT 0;
INSERT INTO members (id, user_name, password, category, full_name, mobile, blood_group) VALUES
    (1401, 'jamal', 'secret4', '1', 'Jamal Mia', '01711000004', 'AB+');
UPDATE members SET refer_id = NULL, product = 'Gold Package', birth = '1980-05-12', address = 'House 4, Road 2, Tongi',
    profession = 'Business', nid = '1980261234567', father_name = 'Abdul Uddin', mother_name = 'Amena Begum',
    nominee = 'Rina Uddin', rank_name = 'Manager', join_date = DATE '2020-01-15', sales = 52000,
    a_carry = 120, b_carry = 80, a_point = 300, b_point = 250 WHERE id = 1001;
UPDATE members SET refer_id = 1001, placement_hand = '1', product = 'Silver Package', address = 'Gazipur',
    profession = 'Teacher', rank_name = 'Executive', join_date = DATE '2021-03-02', sales = 18000 WHERE id = 1002;
UPDATE members SET refer_id = 1001, placement_hand = '2', gender = 'Female', product = 'Silver Package',
    address = 'Cumilla', profession = 'Nurse', rank_name = 'Executive', join_date = DATE '2021-06-20', sales = 9500,
    b_carry = 40, b_point = 90 WHERE id = 1003;
UPDATE members SET refer_id = 1002, placement_hand = '1', product = 'Starter Package', address = 'Narayanganj',
    profession = 'Driver', rank_name = 'Member', join_date = DATE '2022-11-05', sales = 2500 WHERE id = 1401;

-- The ranks in order (rank_gallery.php counts the members holding each).
CREATE TABLE ranks (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL UNIQUE);
INSERT INTO ranks VALUES (1, 'Member'), (2, 'Executive'), (3, 'Manager'), (4, 'Director');

-- The company (institute.php; the header of myprofile.php).
CREATE TABLE institute (id INT PRIMARY KEY, name VARCHAR(100), address VARCHAR(300), about_us VARCHAR(4000));
INSERT INTO institute VALUES (1, 'EFC Limited', '12 Station Road, Tongi, Gazipur',
    '<h3>EFC Limited</h3><p>We sell daily goods through our members since 2015.</p>');

-- A work is an ad watched for its bonus (adslist.php lists the ads a member has not worked yet).
ALTER TABLE ads ADD COLUMN IF NOT EXISTS bonus DECIMAL(10,2) DEFAULT 0;
UPDATE ads SET bonus = 2 WHERE title = 'Visit the shop';
UPDATE ads SET bonus = 3.5 WHERE title = 'Watch the new product';
ALTER TABLE works ADD COLUMN IF NOT EXISTS money DECIMAL(10,2) DEFAULT 0;
CREATE TABLE profile_images (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, data BLOB, created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- Notices: member_id NULL is for every member; sender_id is the staff member who sent it.
CREATE TABLE notices (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, sender_id INT, notice VARCHAR(2000), created DATE);
INSERT INTO notices (member_id, sender_id, notice, created) VALUES
    (NULL, 1, 'The yearly meeting is on 20 March at the Tongi office.', DATE '2024-03-05'),
    (1001, 2, 'Your Manager rank award is ready to collect.', DATE '2024-03-08');

-- The company's staff (teacher_list.php: the help line, and the people Track Now follows).
CREATE TABLE staff (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, who VARCHAR(60), image VARCHAR(200) DEFAULT '', mobile VARCHAR(30));
INSERT INTO staff VALUES (1, 'Arif Hasan', 'Admin', 'staff/arif.png', '01811000101'),
    (2, 'Shirin Akter', 'Accounts', 'staff/shirin.png', '01811000102'),
    (3, 'Mizanur Rahman', 'Field Officer', 'staff/mizan.png', '01811000103');

-- The products a member can join or renew on (joining_product.php); migration.php moves a member's product.
CREATE TABLE joining_products (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL UNIQUE, price DECIMAL(12,2));
INSERT INTO joining_products VALUES (1, 'Starter Package', 1000), (2, 'Silver Package', 5000), (3, 'Gold Package', 10000);
CREATE TABLE migrations (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, old_product VARCHAR(100), new_product VARCHAR(100),
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- ==== tracking (TrackingApi) ====
-- A member's last position as GeoService sends it (live_location.php); fix_time in epoch seconds.
CREATE TABLE live_locations (member_id INT PRIMARY KEY, lat DOUBLE NOT NULL, lng DOUBLE NOT NULL, fix_time BIGINT NOT NULL);
INSERT INTO live_locations VALUES (1002, 23.8103, 90.4125, 1710000000);
-- The area a member's GeoService watches (get_geo.php): its centre and radius in km.
CREATE TABLE geo_areas (member_id INT PRIMARY KEY, lat DOUBLE NOT NULL, lng DOUBLE NOT NULL, radius_km DOUBLE NOT NULL);
INSERT INTO geo_areas VALUES (1001, 23.7518025, 90.3896107, 1.0);
-- Entering ('1') or leaving ('0') the watched area (send_geo_notify.php).
CREATE TABLE geo_events (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, status VARCHAR(2), event_time BIGINT);

-- ==== news, TV, PV, training, games (InfoApi) ====
-- PV points a member holds; point_up.php moves them and writes a pv_transfers row.
ALTER TABLE members ADD COLUMN pv_balance INT DEFAULT 0;
UPDATE members SET pv_balance = 500 WHERE id = 1001;
UPDATE members SET pv_balance = 120 WHERE id = 1002;
CREATE TABLE pv_transfers (id INT AUTO_INCREMENT PRIMARY KEY, sender_id INT, receiver_id INT, pv INT,
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- The address levels rbp_list.php answers for training and registration (kind country, division,
-- district, thana or union; parent_id is the id of the level above), and its founders.
CREATE TABLE places (id INT PRIMARY KEY, kind VARCHAR(10) NOT NULL, parent_id INT, name VARCHAR(100) NOT NULL);
INSERT INTO places (id, kind, parent_id, name) VALUES
    (1, 'country', NULL, 'Bangladesh'),
    (10, 'division', 1, 'Dhaka'), (11, 'division', 1, 'Chattogram'),
    (100, 'district', 10, 'Gazipur'), (101, 'district', 10, 'Narayanganj'), (110, 'district', 11, 'Cumilla'),
    (1000, 'thana', 100, 'Tongi'), (1001, 'thana', 100, 'Kaliakair'), (1100, 'thana', 110, 'Daudkandi'),
    (10000, 'union', 1000, 'Auchpara'), (10001, 'union', 1000, 'Gacha'), (10010, 'union', 1001, 'Atabaha');
CREATE TABLE founders (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL);
INSERT INTO founders (id, name) VALUES (1, 'Abdul Mannan'), (2, 'Rokeya Sultana');

CREATE TABLE trainers (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL);
INSERT INTO trainers (id, name) VALUES (1, 'Nasir Hossain'), (2, 'Farida Yasmin');
CREATE TABLE training_requests (id INT AUTO_INCREMENT PRIMARY KEY, member_id INT, category VARCHAR(60),
    title VARCHAR(200), details VARCHAR(2000), trainer_id INT, charge DECIMAL(12, 2), duration VARCHAR(60),
    venue VARCHAR(200), seats VARCHAR(10), target_date VARCHAR(20), division_id VARCHAR(10),
    district_id VARCHAR(10), thana_id VARCHAR(10));
INSERT INTO training_requests (member_id, category, title, details, trainer_id, charge, duration, venue, seats,
    target_date, division_id, district_id, thana_id) VALUES
    (1001, 'Sales', 'Selling at the door', 'Basics for new members', 2, 1500, '2 days', 'Tongi office', '20',
     '2024-04-10', '10', '100', '1000');

-- Free games (last_time: Unix seconds until which a game is open) and their questions.
CREATE TABLE games (id INT AUTO_INCREMENT PRIMARY KEY, code VARCHAR(20) NOT NULL UNIQUE, title VARCHAR(100),
    kind VARCHAR(20), image VARCHAR(200), play_seconds INT, last_time BIGINT);
INSERT INTO games (code, title, kind, image, play_seconds, last_time) VALUES
    ('G-101', 'General Knowledge', 'Quiz', 'games/gk.png', 300, 4102444800),
    ('G-102', 'Know Our Products', 'Quiz', 'games/products.png', 180, 4102444800),
    ('G-090', 'Winter Quiz', 'Quiz', 'games/winter.png', 120, 1704067200);
CREATE TABLE game_questions (id INT AUTO_INCREMENT PRIMARY KEY, game_code VARCHAR(20), question VARCHAR(500));
INSERT INTO game_questions (game_code, question) VALUES
    ('G-101', 'What is the capital of Bangladesh?'),
    ('G-101', 'Which river is the longest in Bangladesh?'),
    ('G-102', 'How many PV does the starter package give?');

-- The items of the RSS feed served at /feed.
CREATE TABLE feed_items (id INT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(200), link VARCHAR(300),
    description VARCHAR(2000), pub_date VARCHAR(40));
INSERT INTO feed_items (title, link, description, pub_date) VALUES
    ('New phones this month', 'http://feed.example/phones', 'A look at the phones out this month.', 'Mon, 04 Mar 2024 09:00:00 GMT'),
    ('Keeping a battery healthy', 'http://feed.example/battery', 'Charge between 20 and 80 per cent & keep it cool.', 'Tue, 05 Mar 2024 12:30:00 GMT');
