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

-- ==== transactions (TransactionApi) ====

-- ==== registration (RegistrationApi) ====

-- ==== recharge, packages, banking (RechargeApi) ====

-- ==== messages (MessageApi) ====

-- ==== reports and information (ReportApi) ====

-- ==== tracking (TrackingApi) ====

-- ==== news, TV, PV, training, games (InfoApi) ====
